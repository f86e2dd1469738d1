// Stand-in for appcompat's alert controller: the message and two buttons of a CompatDialog.
package compat;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

public class DialogController {
    public CharSequence message;
    public TextView messageView;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Drawable negativeIcon;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Drawable positiveIcon;
    /** A button's message carries its listener in obj and the button in what. */
    public final Handler handler;

    public DialogController(DialogInterface dialog) {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            }
        };
    }
}
