package shopserver;

/**
 * One action of the shop server stand-in (see {@link ShopServer}): computes its answer from the
 * request and the state. Runs while holding the state's lock.
 */
public interface Action {
    /**
     * @return what goes (as JSON text) into the envelope's "object"; null for none
     * @throws Refusal for an answer with another code than 200
     */
    Object run(ShopRequest request, ShopState state) throws Refusal;
}
