/*
 * Checks the generated view bindings for the dialog box and server row layouts: inflate must fill
 * each field with the view of the matching id, and bind must reject a view tree lacking a required
 * view by throwing a NullPointerException whose message ends with that view's resource name.
 * Layouts are inflated with the app's theme so their theme attributes resolve.
 */
package com.bradebex.vpn.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bradebex.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The view bindings on the app's own layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The app theme is applied so layouts that use theme attributes inflate as they do in the app.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PlayVpn);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void inflateHandsBackEveryView() {
        CustomDialogueBoxBinding box = CustomDialogueBoxBinding.inflate(inflater);
        assertEquals(R.id.dialogueButtonText, box.dialogueButtonText.getId());
        assertEquals(R.id.dialogueButtonText2, box.dialogueButtonText2.getId());
        assertEquals(R.id.dialogueText, box.dialogueText.getId());
        assertEquals(R.id.dialogueTitle, box.dialogueTitle.getId());
        assertEquals(R.id.relCard, box.relCard.getId());
        assertEquals(R.id.relUpdateLater, box.relUpdateLater.getId());
        assertEquals(R.id.relUpdateNow, box.relUpdateNow.getId());

        ListItemSingleServerBinding row = ListItemSingleServerBinding.inflate(inflater);
        assertEquals(R.id.connectButton, row.connectButton.getId());
        assertEquals(R.id.homeServerFlag, row.homeServerFlag.getId());
        assertEquals(R.id.linearHomeServer, row.linearHomeServer.getId());
        assertEquals(R.id.txtHomeServerName, row.txtHomeServerName.getId());
    }

    @Test
    public void bindNamesFirstMissingView() {
        // This tree holds only connectButton, so the row binding's first missing view should be
        // homeServerFlag.
        RelativeLayout partial = new RelativeLayout(context);
        Button connectButton = new Button(context);
        connectButton.setId(R.id.connectButton);
        partial.addView(connectButton);
        assertMissing("id/homeServerFlag", partial, false);
        // A server row has none of the dialog's views, so binding it as a dialog box must fail on
        // dialogueButtonText.
        assertMissing("id/dialogueButtonText", ListItemSingleServerBinding.inflate(inflater).getRoot(), true);
    }

    private void assertMissing(String id, View root, boolean asDialogue) {
        try {
            if (asDialogue) CustomDialogueBoxBinding.bind(root);
            else ListItemSingleServerBinding.bind(root);
            fail("bind accepted a layout without " + id);
        } catch (NullPointerException e) {
            // Only the end is checked, since the message puts text before the resource name;
            // passing the message makes a failure show what bind actually reported.
            assertTrue(e.getMessage(), e.getMessage().endsWith(id));
        }
    }
}
