/*
 * Response handler that counts matching items in a JSON array reply and shows the count on the
 * activity. onSuccess rebuilds activity.firstCategoryItems from scratch. It keeps one field of
 * each element whose status and a second field equal decoded constants, then writes the size or a
 * fallback text into filteredCountText. onError shows a toast and ends the app task with
 * finishAffinity.
 */
package com.talsania.user;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

class HomeCountCallback implements ResponseCallback 
{
    final ShakibHomeActivity activity;
    
    HomeCountCallback(ShakibHomeActivity activity) { this.activity = activity; }
    
    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) 
    {
        // Cleared first so a repeated request replaces the earlier results instead of adding to
        // them.
        activity.firstCategoryItems.clear(); 
        
        try 
        {
            JSONArray jsonArray = new JSONArray(response);
            
            for (int i = 0; i < jsonArray.length(); i++) 
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String status = jsonObject.getString(StringDecoder.decode(""));
                
                if (status.equals(String.valueOf(StringDecoder.decode("")))) 
                {
                    if (jsonObject.getString(StringDecoder.decode("")).equals(String.valueOf(StringDecoder.decode("")))) 
                    {
                        activity.firstCategoryItems.add(jsonObject.getString(StringDecoder.decode("")));
                    }
                }
            }
        } 
        catch (JSONException ex) { ex.printStackTrace(); }
        
        // If parsing fails partway, the loop stops and the count covers only items read before the
        // error. With 3 matches the text is "3" plus a decoded suffix; with none it is a decoded
        // fallback.
        if (activity.firstCategoryItems.size() > 0) 
        {
            activity.filteredCountText.setText(String.valueOf((long) activity.firstCategoryItems.size()).concat(String.valueOf(StringDecoder.decode(""))));
        } 
        else 
        {
            activity.filteredCountText.setText(String.valueOf(StringDecoder.decode(""))); 
        }
    }

    @Override
    public void onError(String tag, String error) 
    {
        ToastUtil.show(activity.getApplicationContext(), String.valueOf(StringDecoder.decode(""))); 
        activity.finishAffinity(); 
    }
}
