/*
 * Gson type token that captures CustomMessageBean so Gson can deserialize it with its full generic
 * type.
 */
package app.chat.adapter;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.CustomMessageBean;

final public class CustomMessageTypeToken extends TypeToken<CustomMessageBean> {}
