/*
 * An app exposes its source files for reading and a data area for resolving file paths.
 */
package core.interfaces;

import core.object.DoDataFS;
import core.object.DoSourceFS;

/** 一个应用：源代码文件和数据文件 */
public interface DoIApp {
	DoSourceFS getSourceFS();

	DoDataFS getDataFS();
}
