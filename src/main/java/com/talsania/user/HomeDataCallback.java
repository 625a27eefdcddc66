/*
 * Response handler that sorts one JSON reply into five category lists on ShakibHomeActivity, shows
 * each list's size, and passes the raw reply on for binding. The reply is an object holding an
 * array under a decoded key. Each item with the wanted status is tested against five separate
 * conditions and its value is added to the matching lists. Then the counts are written,
 * bindResponse and bindSecondaryResponse get the same reply string, and both tab refresh
 * indicators are stopped. A failed request shows a toast and ends the app task.
 */
package com.talsania.user;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class HomeDataCallback implements ResponseCallback 
{
    final ShakibHomeActivity activity;
    
    HomeDataCallback(ShakibHomeActivity activity) { this.activity = activity; }
    
    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) 
    { 
        // All five lists are cleared up front so their sizes reflect only this reply.
        activity.firstCategoryItems.clear(); activity.secondCategoryItems.clear(); activity.thirdCategoryItems.clear(); activity.fourthCategoryItems.clear(); activity.fifthCategoryItems.clear();
        
        try 
        { 
            // A reply that is not a JSON object, or has no array under the key, throws here; the
            // empty catch then leaves all five lists empty, and every count shows its fallback
            // text.
            JSONObject jsonObject = new JSONObject(response); JSONArray jsonArray = jsonObject.getJSONArray(String.valueOf(StringDecoder.decode(""))); 
            
            for (int i = 0; i < jsonArray.length(); i++) 
            { 
                JSONObject jsonObjectIndex = jsonArray.getJSONObject(i); 
                // getString throws when a field is absent, so one incomplete item ends the loop
                // and only the items before it are kept.
                String status = String.valueOf(jsonObjectIndex.getString(StringDecoder.decode(""))); 
                
                if (status.equals(String.valueOf(StringDecoder.decode("")))) 
                {
                    // The five checks are separate ifs, not else-if, so an item that meets several
                    // conditions is added to each of those lists.
                    if (jsonObjectIndex.getString(StringDecoder.decode("")).equals(String.valueOf(StringDecoder.decode("")))) 
                    { 
                        activity.firstCategoryItems.add(String.valueOf(jsonObjectIndex.getString(StringDecoder.decode("")))); 
                    }
                    
                    if (jsonObjectIndex.getString(StringDecoder.decode("")).equals(String.valueOf(StringDecoder.decode("")))) 
                    { 
                        activity.secondCategoryItems.add(String.valueOf(jsonObjectIndex.getString(StringDecoder.decode("")))); 
                    }
                    
                    if (jsonObjectIndex.getString(StringDecoder.decode("")).equals(String.valueOf(StringDecoder.decode("")))) 
                    { 
                        activity.thirdCategoryItems.add(String.valueOf(jsonObjectIndex.getString(StringDecoder.decode("")))); 
                    }
                    
                    if (jsonObjectIndex.getString(StringDecoder.decode("")).equals(String.valueOf(StringDecoder.decode("")))) 
                    { 
                        activity.fourthCategoryItems.add(String.valueOf(jsonObjectIndex.getString(StringDecoder.decode("")))); 
                    }
                    
                    if (jsonObjectIndex.getString(StringDecoder.decode("")).equals(String.valueOf(StringDecoder.decode("")))) 
                    { 
                        activity.fifthCategoryItems.add(String.valueOf(jsonObjectIndex.getString(StringDecoder.decode("")))); 
                    }
                }
            }
        } 
        catch (Exception e) {}
        
        // Counting runs after the catch, so it happens even when parsing failed. For example, 2
        // items in the first list give "2" plus a decoded suffix, and 0 gives the fallback text.
        if (activity.firstCategoryItems.size() > 0) 
        { 
            activity.firstCategoryCount.setText(String.valueOf((long) activity.firstCategoryItems.size()).concat(String.valueOf(StringDecoder.decode("")))); 
        } 
        else 
        {
            activity.firstCategoryCount.setText(String.valueOf(StringDecoder.decode(""))); 
        }
        
        if (activity.secondCategoryItems.size() > 0) 
        { 
            activity.secondCategoryCount.setText(String.valueOf((long) activity.secondCategoryItems.size()).concat(String.valueOf(StringDecoder.decode("")))); 
        } 
        else 
        {
            activity.secondCategoryCount.setText(String.valueOf(StringDecoder.decode(""))); 
        }
        
        if (activity.thirdCategoryItems.size() > 0) 
        { 
            activity.thirdCategoryCount.setText(String.valueOf((long) activity.thirdCategoryItems.size()).concat(String.valueOf(StringDecoder.decode("")))); 
        } 
        else 
        {
            activity.thirdCategoryCount.setText(String.valueOf(StringDecoder.decode(""))); 
        }
        
        if (activity.fourthCategoryItems.size() > 0) 
        { 
            activity.fourthCategoryCount.setText(String.valueOf((long) activity.fourthCategoryItems.size()).concat(String.valueOf(StringDecoder.decode("")))); 
        } 
        else 
        {
            activity.fourthCategoryCount.setText(String.valueOf(StringDecoder.decode(""))); 
        }
        
        if (activity.fifthCategoryItems.size() > 0) 
        { 
            activity.fifthCategoryCount.setText(String.valueOf((long) activity.fifthCategoryItems.size()).concat(String.valueOf(StringDecoder.decode("")))); 
        } 
        else 
        {
            activity.fifthCategoryCount.setText(String.valueOf(StringDecoder.decode(""))); 
        }
        
        // Binding receives the original reply string, not the parsed lists, and each call passes
        // its own decoded second argument.
        activity.bindResponse(response, String.valueOf(StringDecoder.decode(""))); 
        activity.bindSecondaryResponse(response, String.valueOf(StringDecoder.decode(""))); 
        
        // Parse errors are caught above, so this line is reached for them too, and the spinners
        // stop on any reply that gets this far.
        activity.secondTabRefresh.setRefreshing(false); activity.fourthTabRefresh.setRefreshing(false); 
    }

    /**
     * The toast uses the application context, then finishAffinity ends this activity and those
     * below it sharing its affinity.
     */
    @Override
    public void onError(String tag, String error) 
    { 
        ToastUtil.show(activity.getApplicationContext(), String.valueOf(StringDecoder.decode(""))); 
        activity.finishAffinity(); 
    }
}
