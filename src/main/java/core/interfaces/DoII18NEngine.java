package core.interfaces;

/** 多语言 */
public interface DoII18NEngine {
}
