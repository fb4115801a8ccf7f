package core.object;

/** 单例组件：每个类型ID只创建一个实例 */
public abstract class DoSingletonModule extends DoModule {
}
