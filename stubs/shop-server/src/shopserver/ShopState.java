package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): its state, in memory. The seed
 * (shop-server.json: one array per table, e.g. "users") is loaded into {@link #data} and changed
 * there by the actions; the tokens handed out by login are kept beside it.
 */
public class ShopState {

    /** the tables, e.g. data.getJSONArray("users") */
    public final JSONObject data;
    /** token -> userID */
    private final Map<String, String> tokens = new HashMap<>();

    public ShopState(JSONObject data) {
        this.data = data;
    }

    /**
     * The seed files on the class path: the start's, then one per group of jobs (a missing one is
     * skipped); the rows of a table that several files hold are joined.
     */
    static final String[] SEEDS = {"/shop-server.json", "/seed-account.json", "/seed-browse.json",
            "/seed-goods.json", "/seed-orders.json", "/seed-me.json", "/seed-self-mall.json", "/seed-chat.json"};

    /** a fresh state from the seed files */
    public static ShopState fromSeed() {
        JSONObject data = new JSONObject();
        for (String seed : SEEDS) {
            try (InputStream in = ShopState.class.getResourceAsStream(seed)) {
                if (in == null) {
                    continue;
                }
                JSONObject part = JSON.parseObject(new String(ShopServer.readAll(in), StandardCharsets.UTF_8));
                for (Map.Entry<String, Object> table : part.entrySet()) {
                    JSONArray rows = data.getJSONArray(table.getKey());
                    if (rows == null) {
                        data.put(table.getKey(), table.getValue());
                    } else {
                        rows.addAll((JSONArray) table.getValue());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (data.isEmpty()) {
            throw new IllegalStateException("shop-server.json is not on the class path");
        }
        return new ShopState(data);
    }

    public JSONArray table(String name) {
        JSONArray table = data.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            data.put(name, table);
        }
        return table;
    }

    /** the first row of the table whose field equals value, or null */
    public JSONObject find(String table, String field, Object value) {
        for (Object row : table(table)) {
            JSONObject obj = (JSONObject) row;
            if (value != null && value.toString().equals(obj.getString(field))) {
                return obj;
            }
        }
        return null;
    }

    /** the rows of the table whose field equals value, in table order (none for a null value) */
    public List<JSONObject> rows(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table)) {
            if (value != null && value.toString().equals(((JSONObject) row).getString(field))) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    /** remembers a new token for the user and returns it */
    public String newToken(String userID) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userID);
        return token;
    }

    /**
     * The user of the request's token (the common parameter "token"; requests that send the token
     * as "userId" are served too).
     *
     * @throws Refusal 199 when the token is missing or unknown
     */
    public JSONObject user(ShopRequest request) throws Refusal {
        String token = request.get("token");
        if (token == null || token.isEmpty()) {
            token = request.get("userId");
        }
        String userID = token == null ? null : tokens.get(token);
        JSONObject user = userID == null ? null : find("users", "userID", userID);
        if (user == null) {
            throw new Refusal(ShopServer.TOKEN_LOST, "登录已失效, 请重新登录");
        }
        return user;
    }
}
