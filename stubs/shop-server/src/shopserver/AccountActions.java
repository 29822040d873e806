package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the logged-in user's account (jkacts
 * on mobileAPP/index; the user is the one of the token).
 * <ul>
 * <li>ModifyUserData (userIcon, userName, userSex, userBirthday): changes the user's profile.</li>
 * <li>picUploadImg (path, the files "fileField[]" of a multipart body): keeps each picture in
 * "uploads" (uploadId 800..) and answers imgPath, their addresses upload/&lt;path&gt;/&lt;id&gt;.jpg in the
 * order sent.</li>
 * <li>UserCertification (userName, userIDNumber, userImage1, userImage2 = pictures the user
 * uploaded): files the real-name certification in "certifications" (state 审核中); refused for a
 * certified user, one under review, a wrong ID number or pictures not uploaded by the user.</li>
 * <li>GetUserCenterNumber: the counters of "me": collections (goods and projects), follows,
 * footprints, the user's orders per state (waitPay, waitSend, sendEd, waitEvaluate), the
 * parcels (logistics {shippingName, invoiceNo}) of the sent orders as logisticsInfo {name, nu}, and
 * sessionId, the chat account of customer service (first row of "customerService").</li>
 * <li>getFeedbackState: the feedback types ("feedbackTypes" {id, name}); Feedback (feedbackState
 * = a type's id, mobile, feedbackContent, feedbackImageArray) keeps the feedback in "feedbacks".</li>
 * </ul>
 */
class AccountActions {

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "ModifyUserData", null, AccountActions::modifyUserData);
        server.add("mobileAPP/index", "picUploadImg", null, AccountActions::uploadImg);
        server.add("mobileAPP/index", "UserCertification", null, AccountActions::certification);
        server.add("mobileAPP/index", "GetUserCenterNumber", null, AccountActions::centerNumbers);
        server.add("mobileAPP/index", "getFeedbackState", null, AccountActions::feedbackTypes);
        server.add("mobileAPP/index", "Feedback", null, AccountActions::feedback);
    }

    private static Object modifyUserData(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        String name = request.get("userName");
        if (name == null || name.isEmpty()) {
            throw new Refusal("请输入昵称");
        }
        user.put("userName", name);
        for (String field : new String[]{"userIcon", "userSex", "userBirthday"}) {
            if (request.get(field) != null) {
                user.put(field, request.get(field));
            }
        }
        return null;
    }

    /** the first id of 800..899 that no row of the table holds under field */
    private static String newId(ShopState state, String table, String field) throws Refusal {
        for (int id = 800; id <= 899; id++) {
            if (state.find(table, field, id) == null) {
                return String.valueOf(id);
            }
        }
        throw new Refusal("存储已满");
    }

    private static Object uploadImg(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        if (request.files.isEmpty()) {
            throw new Refusal("请选择图片");
        }
        String path = request.get("path") == null ? "img" : request.get("path");
        JSONArray imgPath = new JSONArray();
        for (ShopRequest.Upload file : request.files) {
            JSONObject upload = new JSONObject();
            upload.put("uploadId", newId(state, "uploads", "uploadId"));
            upload.put("userID", user.getString("userID"));
            upload.put("fileName", file.fileName);
            upload.put("size", file.bytes.length);
            upload.put("url", "upload/" + path + "/" + upload.getString("uploadId") + ".jpg");
            state.table("uploads").add(upload);
            imgPath.add(upload.getString("url"));
        }
        JSONObject answer = new JSONObject();
        answer.put("imgPath", imgPath);
        return answer;
    }

    private static boolean uploadedBy(ShopState state, JSONObject user, String url) {
        JSONObject upload = state.find("uploads", "url", url);
        return upload != null && user.getString("userID").equals(upload.getString("userID"));
    }

    private static Object certification(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        if (user.getBooleanValue("userCertification")) {
            throw new Refusal("已完成实名认证");
        }
        for (Object row : state.table("certifications")) {
            if (user.getString("userID").equals(((JSONObject) row).getString("userID"))) {
                throw new Refusal("实名认证审核中");
            }
        }
        String name = request.get("userName");
        String number = request.get("userIDNumber");
        if (name == null || name.isEmpty() || number == null || !number.matches("\\d{17}[\\dXx]")) {
            throw new Refusal("姓名或身份证号不正确");
        }
        if (!uploadedBy(state, user, request.get("userImage1")) || !uploadedBy(state, user, request.get("userImage2"))) {
            throw new Refusal("请上传身份证正反面照片");
        }
        JSONObject certification = new JSONObject();
        certification.put("certificationId", newId(state, "certifications", "certificationId"));
        certification.put("userID", user.getString("userID"));
        certification.put("userName", name);
        certification.put("userIDNumber", number);
        certification.put("userImage1", request.get("userImage1"));
        certification.put("userImage2", request.get("userImage2"));
        certification.put("state", "审核中");
        state.table("certifications").add(certification);
        return null;
    }

    /** how many rows of the table are the user's */
    private static int count(ShopState state, String table, String userID) {
        int n = 0;
        for (Object row : state.table(table)) {
            if (userID.equals(((JSONObject) row).getString("userID"))) {
                n++;
            }
        }
        return n;
    }

    private static Object centerNumbers(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        String userID = user.getString("userID");
        JSONObject answer = new JSONObject();
        answer.put("userName", user.getString("userName"));
        answer.put("userIcon", user.getString("userIcon"));
        answer.put("collectNumber", String.valueOf(count(state, "collections", userID) + count(state, "projectCollections", userID)));
        answer.put("concernNumber", String.valueOf(count(state, "follows", userID)));
        answer.put("footMarkNumber", String.valueOf(count(state, "footprints", userID)));
        String[] states = {"waitPay", "waitSend", "sendEd", "waitEvaluate"};
        String[] fields = {"waitPayNumber", "waitSendNumber", "sendedNumber", "waitEvaluteNumber"};
        int[] numbers = new int[states.length];
        JSONArray logisticsInfo = new JSONArray();
        for (Object row : state.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (!userID.equals(order.getString("userID"))) {
                continue;
            }
            for (int i = 0; i < states.length; i++) {
                if (states[i].equals(order.getString("state"))) {
                    numbers[i]++;
                }
            }
            JSONArray parcels = order.getJSONArray("logistics");
            if ("sendEd".equals(order.getString("state")) && parcels != null) {
                for (Object parcel : parcels) {
                    JSONObject logistics = new JSONObject();
                    logistics.put("name", ((JSONObject) parcel).getString("shippingName"));
                    logistics.put("nu", ((JSONObject) parcel).getString("invoiceNo"));
                    logisticsInfo.add(logistics);
                }
            }
        }
        for (int i = 0; i < fields.length; i++) {
            answer.put(fields[i], String.valueOf(numbers[i]));
        }
        answer.put("logisticsInfo", logisticsInfo);
        JSONArray service = state.table("customerService");
        answer.put("sessionId", service.isEmpty() ? "" : service.getJSONObject(0).getString("chatId"));
        return answer;
    }

    private static Object feedbackTypes(ShopRequest request, ShopState state) {
        JSONObject answer = new JSONObject();
        answer.put("feedbackState", state.table("feedbackTypes"));
        return answer;
    }

    private static Object feedback(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        if (state.find("feedbackTypes", "id", request.get("feedbackState")) == null) {
            throw new Refusal("请选择反馈类型");
        }
        String content = request.get("feedbackContent");
        if (content == null || content.isEmpty()) {
            throw new Refusal("请填写反馈内容");
        }
        JSONObject feedback = new JSONObject();
        feedback.put("feedbackId", newId(state, "feedbacks", "feedbackId"));
        feedback.put("userID", user.getString("userID"));
        feedback.put("feedbackState", request.get("feedbackState"));
        feedback.put("mobile", request.get("mobile"));
        feedback.put("feedbackContent", content);
        feedback.put("feedbackImageArray", request.get("feedbackImageArray"));
        state.table("feedbacks").add(feedback);
        return null;
    }
}
