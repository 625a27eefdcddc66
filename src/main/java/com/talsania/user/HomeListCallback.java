/*
 * Response handler that fills activity.listItems from a JSON array and shows it in two views at
 * once. Each element becomes a HashMap of eleven string fields copied under decoded keys. The list
 * then backs a new HomeListAdapter on childList and a new HomeGridAdapter on groupList. Replies
 * containing a decoded marker, blank replies and empty arrays leave the earlier list and adapters
 * in place; errors are ignored.
 */
package com.talsania.user;

import android.widget.BaseAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class HomeListCallback implements ResponseCallback 
{
    final ShakibHomeActivity activity;
    
    HomeListCallback(ShakibHomeActivity activity) { this.activity = activity; }
    
    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) 
    { 
        try 
        {   
            // A reply that contains the decoded marker text is skipped entirely.
            if (!response.contains(String.valueOf(StringDecoder.decode("")))) 
            {
                // A null reply throws at the contains call above and ends in the catch; this check
                // rejects blank or whitespace-only text before parsing.
                if (response != null && !response.trim().isEmpty()) 
                {   
                    JSONArray jsonArray = new JSONArray(response);
                    
                    // Clearing only after a non-empty array is seen keeps the old rows when the
                    // server returns [].
                    if (jsonArray.length() > 0) 
                    { 
                        activity.listItems.clear(); 
                        
                        for (int i = 0; i < jsonArray.length(); i++) 
                        {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            
                            // getString throws for any missing field. For example, if the fourth
                            // element lacks one, listItems ends with three rows, but the adapter
                            // lines are skipped, so the views keep their old adapters while the
                            // list has already changed.
                            HashMap<String, Object> items = new HashMap<>(); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode("")));
                            items.put(String.valueOf(StringDecoder.decode("")), jsonObject.getString(StringDecoder.decode(""))); 
                            
                            activity.listItems.add(items); 
                        } 
                        
                        // Both adapters are given the same listItems list, and each view gets a
                        // new adapter on every successful reply.
                        activity.childList.setAdapter(new HomeListAdapter(activity, activity.listItems)); 
                        ((BaseAdapter) activity.childList.getAdapter()).notifyDataSetChanged(); 
                        activity.groupList.setAdapter(new HomeGridAdapter(activity, activity.listItems)); 
                        ((BaseAdapter) activity.groupList.getAdapter()).notifyDataSetChanged(); 
                    }
                }
            }
        } 
        catch (Exception e) {} 
    }

    /**
     * Failures are ignored, so the list and both views stay as they were.
     */
    @Override
    public void onError(String tag, String error) {}
}
