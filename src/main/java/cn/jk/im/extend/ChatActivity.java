/*
 * Chat screen for one customer-service account, whose id and title arrive as IntentBuilder extras.
 * The message list is bound to that account. The send button posts the input's text to the account
 * through ChatClient, then clears the input and refreshes the list. The intent must come from
 * IntentBuilder.build, because it reads the extras under that class's keys.
 */
package cn.jk.im.extend;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jk.im.R;
import cn.jk.im.util.IntentBuilder;
import cn.jk.im.widget.RvMessageList;
import cn.jk.im.widget.ToastHelper;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;

/**
 * The customer-service chat: the conversation with the service account that IntentBuilder names,
 * and a text input whose message is sent to that account and then shows in the list.
 */
public class ChatActivity extends Activity {

    protected String toChatUsername;
    protected RvMessageList messageList;
    protected EditText inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_chat);
        // Read with the same key that IntentBuilder.build writes.
        toChatUsername = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        ((TextView) findViewById(R.id.hd_title_name)).setText(getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME));
        messageList = (RvMessageList) findViewById(R.id.hd_message_list);
        messageList.init(toChatUsername, null);
        inputView = (EditText) findViewById(R.id.hd_input);
        findViewById(R.id.hd_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(inputView.getText().toString());
            }
        });
    }

    protected void sendTextMessage(String content) {
        // Empty input sends nothing; whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // When not logged in, only a toast is shown and the typed text stays in the field.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            ToastHelper.show(this, R.string.hd_not_login);
            return;
        }
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(content, toChatUsername));
        // The input is cleared only after the send call is made.
        inputView.setText("");
        messageList.refreshSelectLast();
    }
}
