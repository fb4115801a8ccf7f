package frame.framework;

import core.interfaces.DoII18NEngine;

/** 多语言引擎的缺省实现 */
public class DoI18NEngine implements DoII18NEngine {
}
