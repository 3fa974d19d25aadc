/*
 * Captures the generic type ArrayList<Long> for Gson, because type erasure hides it at runtime.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LongListTypeToken extends TypeToken<ArrayList<Long>> {
}
