package core.interfaces;

/** UI组件的Android视图 */
public interface DoIUIModuleView {
}
