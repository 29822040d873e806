package shopserver;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): what the shop's server tells NetEase's
 * IM server. The real one creates each user's chat account (chatId, with chatPwd as its token)
 * and each store's (IM, with its chatPwd) there; the IM server of this process is the nimlib
 * stand-in's InMemoryNim, which then accepts that account only with that token. Found by name, so
 * the shop stand-in also runs standalone, where no app and so no IM server is in the process.
 */
final class ImServer {

    private ImServer() {
    }

    static void register(String chatId, String chatPwd) {
        if (chatId == null || chatPwd == null) {
            return;
        }
        try {
            Class<?> nim = Class.forName("com.netease.nimlib.sdk.InMemoryNim");
            nim.getMethod("register", String.class, String.class).invoke(nim.getField("INSTANCE").get(null), chatId, chatPwd);
        } catch (ClassNotFoundException e) {
            // standalone: no IM server in this process
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
