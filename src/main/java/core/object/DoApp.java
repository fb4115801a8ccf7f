/*
 * Pairs one app's source folder with its data folder. Both file-system wrappers are built once in
 * the constructor, so every getter call returns the same objects.
 */
package core.object;

import core.interfaces.DoIApp;

import java.io.File;

/** 一个应用：源代码根目录和数据根目录下以应用ID命名的目录 */
public class DoApp implements DoIApp {
	private final DoSourceFS sourceFS;
	private final DoDataFS dataFS;

	public DoApp(File _sourceFolder, File _dataFolder) {
		sourceFS = new DoSourceFS(_sourceFolder);
		dataFS = new DoDataFS(_dataFolder);
	}

	@Override
	public DoSourceFS getSourceFS() {
		return sourceFS;
	}

	@Override
	public DoDataFS getDataFS() {
		return dataFS;
	}
}
