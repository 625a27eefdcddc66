/*
 * Gson TypeToken subclass that keeps ArrayList<HashMap<String,Object>> at runtime for parsing;
 * holds its creating RulesResponseCallback.
 */
package com.talsania.user;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RecordListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
 final RulesResponseCallback handler;

 RecordListTypeToken(RulesResponseCallback handler) {
  this.handler = handler;
 }
}
