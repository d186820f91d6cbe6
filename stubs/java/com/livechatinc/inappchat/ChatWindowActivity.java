/*
 * Stand-in for LiveChat's in-app chat window (com.github.livechat:chat-window-android, JitPack-only,
 * not served). The real activity opens LiveChat's hosted chat page in a WebView; this stand-in has no
 * chat service to talk to, so it shows a plain screen naming the chat it was asked to open (licence,
 * group, visitor) from the same KEY_* extras.
 */
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Chat window for a LiveChat licence and group. */
public class ChatWindowActivity extends Activity {
    public static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    public static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    public static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    private String licenceNumber;
    private String groupId;
    private String visitorName;
    private String visitorEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        licenceNumber = extras.getString(KEY_LICENCE_NUMBER);
        groupId = extras.getString(KEY_GROUP_ID);
        visitorName = extras.getString(KEY_VISITOR_NAME);
        visitorEmail = extras.getString(KEY_VISITOR_EMAIL);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Chat");
        title.setTextSize(20);
        layout.addView(title);

        TextView details = new TextView(this);
        StringBuilder text = new StringBuilder();
        text.append("Licence: ").append(licenceNumber).append('\n');
        text.append("Group: ").append(groupId);
        if (visitorName != null) {
            text.append('\n').append("Visitor: ").append(visitorName);
            if (visitorEmail != null) {
                text.append(" <").append(visitorEmail).append('>');
            }
        }
        details.setText(text);
        layout.addView(details);

        setContentView(layout);
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorEmail() {
        return visitorEmail;
    }
}
