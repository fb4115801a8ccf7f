/*
 * Resolves a data file name against the app's data folder into an absolute path; it neither
 * creates nor checks the file.
 */
package core.object;

import java.io.File;

/** 应用的数据文件，文件名对应应用数据目录下的全路径 */
public class DoDataFS {
	private final File rootFolder;

	public DoDataFS(File _rootFolder) {
		rootFolder = _rootFolder;
	}

	public String getFileFullPathByName(String _fileName) {
		return new File(rootFolder, _fileName).getAbsolutePath();
	}
}
