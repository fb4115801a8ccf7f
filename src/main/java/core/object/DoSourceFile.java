/*
 * Wraps one source file and reads its whole content as UTF-8 text on every call, without caching.
 */
package core.object;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** 应用源代码目录中的一个文件 */
public class DoSourceFile {
	private final File file;

	public DoSourceFile(File _file) {
		file = _file;
	}

	public String getTxtContent() throws IOException {
		// Throws IOException if the file was removed after lookup or cannot be read.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
