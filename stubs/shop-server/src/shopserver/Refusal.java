package shopserver;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): an answer with a code other than 200
 * and its msg (199 = the token is lost).
 */
public class Refusal extends Exception {
    final int code;

    public Refusal(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** a refusal with the usual failure code 400 */
    public Refusal(String msg) {
        this(400, msg);
    }
}
