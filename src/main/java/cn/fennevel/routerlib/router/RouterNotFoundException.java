package cn.fennevel.routerlib.router;

/**
 * 路由异常
 */

public class RouterNotFoundException extends Exception {
    /**
     * A checked exception, so every getRouter caller must handle an unregistered key.
     */
    public RouterNotFoundException(String message){
        super(message);
    }
}
