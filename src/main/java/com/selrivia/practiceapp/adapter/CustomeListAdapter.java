/*
 * Supplies rows for an Android list from a list of BaseBean objects. The constructor keeps the
 * context, list type and list only when all are valid and LLogger.getInstance returns a logger;
 * otherwise listType stays -1 and getView does no binding. getView inflates adapter_view once per
 * row, caches its views in a ViewHolder stored as the view tag, then setDataInViewHolder fills the
 * row according to listType. Type 12 shows a VocabularyBean's word, type 7 only casts to
 * ScenarioBean, and other types leave the row unchanged. updateList swaps in a new non-empty list.
 */
package com.selrivia.practiceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.beans.BaseBean;
import com.selrivia.practiceapp.beans.ScenarioBean;
import com.selrivia.practiceapp.beans.VocabularyBean;
import com.selrivia.practiceapp.llooger.LLogger;

import java.util.ArrayList;

public class CustomeListAdapter extends BaseAdapter {

    private final String TAG = "LISTADAPTER";
    /**
     * -1 marks an adapter whose constructor rejected its arguments; getView checks it to skip
     * binding.
     */
    private int listType = -1;
    private Context mContext = null;
    private ArrayList<BaseBean> mList = null;
    private LLogger mELogger = null;
    private LayoutInflater mInflater = null;

    public CustomeListAdapter(Context mContext,int listType, ArrayList<BaseBean> list) {
        // Invalid arguments only print a message, and every field keeps its default, leaving mList
        // null.
        if (mContext == null ||  listType < 0 || list == null) {

            System.out.print("Inside CustomeListAdapter() : mContext is null");
        } else {
            
            mELogger = LLogger.getInstance();
            if (mELogger == null) {
            	System.out.print("Inside CustomeListAdapter() : mELogger is null");
            } else {
            	
            	this.listType = listType;
                this.mContext = mContext;
                this.mList = list;
                mInflater = LayoutInflater.from(mContext);
            }
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
    	if (listType > -1) {
    		ViewHolder mViewHolder;
    		// A null convertView means there is no row to recycle, so the layout is inflated and
    		// its views looked up once; a recycled row reuses the holder from its tag and skips
    		// findViewById.
    		if (convertView == null) {
    			convertView = mInflater.inflate(R.layout.adapter_view, parent, false);
    			mViewHolder = new ViewHolder();
    			mViewHolder.adapter_rl = (RelativeLayout) convertView.findViewById(R.id.adapter_rl);
    			mViewHolder.adapterTV = (TextView) convertView.findViewById(R.id.adapter_tv);
    			mViewHolder.adapScore_tv = (TextView) convertView.findViewById(R.id.adapScore_tv);
    			convertView.setTag(mViewHolder);
    		} else {
    			mViewHolder = (ViewHolder) convertView.getTag();
    		}
    		// Binding runs for new and recycled rows alike, so a reused view does not keep text
    		// from its previous position.
    		setDataInViewHolder(mList, position, listType, mViewHolder, convertView);
    	}
    	return convertView;
    }


    /* This method fills ViewHolder with values */

    private void setDataInViewHolder(ArrayList<BaseBean> beanList, int pos,int beanType, Object mViewHolder, View convertView) {

        // beanType is the constructor's listType. mELogger is non-null here because listType rises
        // above -1 only after the logger was obtained. A bean of the wrong class throws
        // ClassCastException, which is logged and leaves the row as it was.
        switch (beanType) {

            case 7: // SCENARIO_LIST
                try {
                    ScenarioBean scenarioList_bean = (ScenarioBean) beanList.get(pos);
                    break;
                } catch (Exception e) {
                    mELogger.error("Inside setDataInViewHolder() : SCENARIO_LIST :Exception : " + e);
                    break;
                }

            case 12: // VOCABULARY_LIST
                try {

                    // For example, with listType 12 and position 3 the fourth bean is cast and its
                    // getWord text is set in adapterTV; adapScore_tv and the layout are not
                    // touched.
                    VocabularyBean mVocabTblBean = (VocabularyBean) beanList.get(pos);
                    
                    ((ViewHolder) mViewHolder).adapterTV.setText(mVocabTblBean.getWord());
                    break;
                } catch (Exception e) {
                	mELogger.error("Inside setDataInViewHolder() : VOCABULARY_LIST :Exception : " + e);
                	break;
                }
           
	        default:
	            
	            break;
        }
    }

    public void updateList(ArrayList<BaseBean> updatedList) { 
    	
    	// A null or empty list keeps the current one, so an update cannot empty the adapter; no
    	// notifyDataSetChanged is called here, so the caller must call it for the list to redraw.
    	if (updatedList != null && updatedList.size() != 0) {
            mList = updatedList;
        } else {
            mELogger.error("Inside updateList() : updatedList is null.");
        }
    }
    
    /**
     * Holds the row views found once at inflation; getView stores it as the row's tag.
     */
    class ViewHolder {
    	
        TextView adapterTV,adapScore_tv;
        RelativeLayout adapter_rl;
    }
}
