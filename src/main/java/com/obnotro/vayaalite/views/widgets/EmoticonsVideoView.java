/*
 * Builds the reply bar in code: an emoji button, a stretching text field and a send button in one
 * row, with a hidden row of emoji below it. Tapping an emoji inserts it at the text field's
 * cursor. The emoji and send buttons only forward taps to callbacks set by the owner, which
 * decides when to show or hide emojiView. getEmojishow reports that visibility, and
 * updateKeyboardHeight sizes the panel.
 */
package com.obnotro.vayaalite.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ClickCallback;

import com.obnotro.vayaalite.R;

/**
 * The chat reply bar of the video chat, with its emoji panel.
 */
public class EmoticonsVideoView extends LinearLayout {
    private static final String[] EMOJIS = {"😀", "😂", "😍", "😘", "😉", "😢", "👍", "🌹"};
    public final ImageView ivEmoji;
    public final EditText editText;
    public final ImageView sendButton;
    public final LinearLayout emojiView;

    public EmoticonsVideoView(Context context) {
        this(context, null);
    }

    public EmoticonsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        ivEmoji = new ImageView(context);
        ivEmoji.setImageResource(R.drawable.ic_baseline_tag_faces_24);
        editText = new EditText(context);
        sendButton = new ImageView(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        bar.addView(ivEmoji);
        // Width 0 with weight 1 lets the text field take all the width the two icons leave.
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sendButton);
        addView(bar);
        emojiView = new LinearLayout(context);
        emojiView.setVisibility(GONE);
        for (String emoji : EMOJIS) {
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(24f);
            // Inserts at the selection start, so the emoji lands at the cursor; any selected text
            // is kept, and the emoji goes before it.
            item.setOnClickListener(v -> editText.getText().insert(editText.getSelectionStart(), emoji));
            emojiView.addView(item);
        }
        // updateKeyboardHeight later overwrites this WRAP_CONTENT height with the keyboard's.
        addView(emojiView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The typed message. */
    public String getTextMgs() {
        return editText.getText().toString();
    }

    /** Whether the emoji panel is open. */
    public boolean getEmojishow() {
        return emojiView.getVisibility() == VISIBLE;
    }

    public void setEmojiClickListener(ClickCallback callback) {
        ivEmoji.setOnClickListener(v -> callback.onClick());
    }

    public void setReplyClickListener(ClickCallback callback) {
        sendButton.setOnClickListener(v -> callback.onClick());
    }

    /** The emoji panel takes the keyboard's height, so the bar stays where the keyboard put it. */
    public void updateKeyboardHeight(int keyboardHeight) {
        // A zero or negative height is ignored, so the panel keeps its last height.
        if (keyboardHeight > 0) {
            emojiView.getLayoutParams().height = keyboardHeight;
            emojiView.requestLayout();
        }
    }
}
