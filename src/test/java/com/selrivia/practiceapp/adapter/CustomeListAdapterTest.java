/*
 * Drives the app to the scenario screen, so the sample course has been stored, and then builds
 * CustomeListAdapter with list type 12 over one practice's vocabulary rows. It checks that each
 * row's view shows its word, both in a new row view and in one passed back as the convertView.
 */
package com.selrivia.practiceapp.adapter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import com.selrivia.practiceapp.AppTest;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.BaseBean;

public class CustomeListAdapterTest extends AppTest {

    @Test
    public void aListViewShowsTheVocabularyWords() {
        openScenario();
        // The second argument filters the rows by their practice edge id.
        ArrayList<BaseBean> words = AppEngine.getInstance().getInfoList(12, "pracEdgeID = \"109\"");
        ListView list = new ListView(host.current());
        CustomeListAdapter adapter = new CustomeListAdapter(host.current(), 12, words);
        list.setAdapter(adapter);
        TextView word = (TextView) adapter.getView(1, null, list).findViewById(com.selrivia.ip_hindi.ui.R.id.adapter_tv);
        assertEquals("organised", word.getText().toString());
        // Passes row 0's view back in for row 2, which checks that the adapter replaces the text
        // rather than keeping row 0's word.
        TextView reused = (TextView) adapter.getView(2, adapter.getView(0, null, list), list).findViewById(com.selrivia.ip_hindi.ui.R.id.adapter_tv);
        assertEquals("calm", reused.getText().toString());
    }
}
