/*
 * Handles a view click by switching on the action code fixed at construction and casting target to
 * the type that branch expects. Code 0 opens the gallery from the front screen. Code 1 either
 * shows a registered ad or saves the fitting canvas and opens the image screen. Code 3 empties a
 * text field and code 4 runs an update. Any code not listed falls to the default branch, which
 * toggles password masking.
 */
package app.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetor.womencottonsarees.DisplayGalleryActivity;
import com.zenvetor.womencottonsarees.FrontScreen;
import com.zenvetor.womencottonsarees.OfFitting;
import com.zenvetor.womencottonsarees.imageView1;

import adcontrol.AdController;
import ads.AdRegistry;
import textfield.PasswordToggle;
import textfield.TextClearer;
import textfield.Updater;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Must be an instance of the type the chosen action casts to, or onClick throws
     * ClassCastException; for example, action 0 needs a FrontScreen.
     */
    public final Object target;
    public final int action;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Editable txt;
        switch (this.action) {
            case 0: {
                FrontScreen activity = (FrontScreen) this.target;
                activity.startActivity(new Intent(activity, DisplayGalleryActivity.class));
                return;
            }
            case 1: {
                OfFitting activity = (OfFitting) this.target;
                AdController ad = AdRegistry.ad;
                // While an ad is registered, the click only shows it and hands it a DeferredAction
                // with code 1 as its callback; the save and screen change below do not run on this
                // click.
                if (ad != null) {
                    ad.show(activity);
                    AdRegistry.ad.setCallback(new DeferredAction(1, activity));
                    return;
                }
                // The save button is hidden only while saveCanvasAsJpeg runs, so it stays out of
                // the saved picture.
                activity.saveButton.setVisibility(View.INVISIBLE);
                String img = activity.saveCanvasAsJpeg();
                activity.saveButton.setVisibility(View.VISIBLE);
                Intent intent = new Intent(activity, imageView1.class);
                // The string returned by saveCanvasAsJpeg goes to the image screen under the key
                // prev_image.
                intent.putExtra("prev_image", img);
                // The image screen starts a fresh task and earlier screens are dropped.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 2: {
                ((com.google.android.material.datepicker.l_2) this.target).N();
                throw null;
            }
            case 3: {
                TextClearer holder = (TextClearer) this.target;
                EditText et = holder.editText;
                // With no EditText nothing happens, not even refresh; with one, refresh runs even
                // when getText gave null.
                if (et != null) {
                    if ((txt = et.getText()) != null) {
                        txt.clear();
                    }
                    holder.refresh();
                }
                return;
            }
            case 4: {
                ((Updater) this.target).update();
                return;
            }
            default: {
                PasswordToggle holder = (PasswordToggle) this.target;
                TextView textView = holder.textView;
                if (textView == null) {
                    return;
                }
                // getSelectionEnd gives -1 when there is no selection, so the cursor is put back
                // only at a real position once the transformation method has changed.
                int selection = textView.getSelectionEnd();
                boolean masked = textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                // A masked field gets no transformation and shows plain text; an unmasked one gets
                // the shared password mask.
                textView.setTransformationMethod(masked ? null : PasswordTransformationMethod.getInstance());
                if (selection >= 0) {
                    holder.textView.setSelection(selection);
                }
                holder.refresh();
                return;
            }
        }
    }
}
