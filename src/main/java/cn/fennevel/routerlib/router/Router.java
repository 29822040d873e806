package cn.fennevel.routerlib.router;

/**
 * 路由服务标记接口
 */
public interface Router {
}
