/*
 * Component made fresh for each request; the factory calls onInit after setting its type ID.
 */
package core.object;

/** 多例组件：每次创建新实例，创建后执行onInit */
public abstract class DoMultitonModule extends DoModule {
	public void onInit() throws Exception {
	}
}
