/*
 * Resolves a relative name under the app's source folder and wraps it only when it names an
 * existing regular file.
 */
package core.object;

import java.io.File;

/** 应用的源代码文件，路径相对于应用的源代码目录 */
public class DoSourceFS {
	private final File rootFolder;

	public DoSourceFS(File _rootFolder) {
		rootFolder = _rootFolder;
	}

	/** 文件不存在时返回null */
	public DoSourceFile getSourceByFileName(String _fileName) {
		File file = new File(rootFolder, _fileName);
		// A directory, like a missing path, gives null.
		return file.isFile() ? new DoSourceFile(file) : null;
	}
}
