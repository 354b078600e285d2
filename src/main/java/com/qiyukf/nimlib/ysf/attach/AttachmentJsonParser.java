/*
 * Fills an object's fields from a JSONObject by reflection, copying only fields marked with
 * AttachField, each from the JSON key that annotation names. fillFromJson picks a conversion from
 * each field's declared type. Nested AttachObject fields and list elements are built with
 * newInstance and filled by calling fillFromJson again, so the walk is recursive. List fields go
 * through parseList, which uses getElementType to read the generic element type and parseElement
 * to convert each item, and calls itself again for lists of lists. Failures inside a field's or
 * element's conversion are logged or printed, and that field or element is skipped or left null.
 */
package com.qiyukf.nimlib.ysf.attach;

import android.text.TextUtils;

import com.qiyukf.nimlib.json.JsonHelper;
import com.qiyukf.nimlib.log.LogUtil;
import com.qiyukf.nimlib.ysf.attach.annotation.AttachField;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AttachmentJsonParser {
    /**
     * Only fields declared on target's own class are seen, since getDeclaredFields skips inherited
     * ones. target must be non-null, while a null obj leaves it untouched. A field whose type
     * matches no branch below keeps its existing value.
     */
    public static void fillFromJson(Object target, JSONObject obj) {
        if (obj == null) {
            return;
        }
        for (Field field : target.getClass().getDeclaredFields()) {
            AttachField annotation = field.getAnnotation(AttachField.class);
            if (annotation == null) {
                continue;
            }
            // Each field has its own try, so a failing conversion is logged and the loop still
            // goes on to the next field.
            try {
                Class<?> clazz = field.getType();
                String keyName = annotation.key();
                // Needed so that private fields can be written.
                field.setAccessible(true);

                // String
                if (clazz == String.class) {
                    field.set(target, JsonHelper.getString(obj, keyName));
                }

                // 基本数据类型
                else if (clazz == int.class) {
                    field.setInt(target, JsonHelper.getInt(obj, keyName));
                } else if (clazz == Integer.class) {
                    field.set(target, JsonHelper.getInt(obj, keyName));
                } else if (clazz == long.class) {
                    field.setLong(target, JsonHelper.getLong(obj, keyName));
                } else if (clazz == Long.class) {
                    field.set(target, JsonHelper.getLong(obj, keyName));
                } else if (clazz == float.class) {
                    // The JSON number is read as a double and narrowed, so any precision beyond
                    // float is lost.
                    float val = (float) JsonHelper.getDouble(obj, keyName);
                    field.setFloat(target, val);
                } else if (clazz == Float.class) {
                    float val = (float) JsonHelper.getDouble(obj, keyName);
                    field.set(target, val);
                } else if (clazz == double.class) {
                    double val = JsonHelper.getDouble(obj, keyName);
                    field.setDouble(target, val);
                } else if (clazz == Double.class) {
                    double val = JsonHelper.getDouble(obj, keyName);
                    field.set(target, val);
                } else if (clazz == boolean.class) {
                    // Booleans are read as text. Boolean.valueOf gives true only for a string
                    // equal to "true", ignoring case, and false for anything else, null included.
                    boolean val = Boolean.valueOf(JsonHelper.getString(obj, keyName));
                    field.setBoolean(target, val);
                } else if (clazz == Boolean.class) {
                    boolean val = Boolean.valueOf(JsonHelper.getString(obj, keyName));
                    field.set(target, val);
                }

                // JSONObject / JSONArray / Object
                else if (clazz == JSONObject.class) {
                    field.set(target, JsonHelper.getJsonObject(obj, keyName));
                } else if (clazz == JSONArray.class) {
                    field.set(target, JsonHelper.getJsonArray(obj, keyName));
                } else if (clazz == Object.class) {
                    field.set(target, obj == null ? null : obj.opt(keyName));
                }

                // 子类
                else if (AttachObject.class.isAssignableFrom(clazz)) {
                    // Nested objects need a no-argument constructor that newInstance can call. If
                    // the key holds no JSON object, the field keeps its existing value.
                    JSONObject subObj = JsonHelper.getJsonObject(obj, keyName);
                    if (subObj != null) {
                        AttachObject subAttachment = (AttachObject) clazz.newInstance();
                        fillFromJson(subAttachment, subObj);
                        field.set(target, subAttachment);
                    }
                }

                // List
                else if (List.class.isAssignableFrom(clazz)) {
                    // When no array is found even after the string fallback, parseList receives
                    // null and an empty list is stored, so a reached List field is replaced with a
                    // non-null list unless an exception is thrown.
                    JSONArray jsonArr = JsonHelper.getJsonArray(obj, keyName);
                    // 值不是 JSONArray 时，按字符串解析
                    if (jsonArr == null) {
                        // Covers an array sent as text, for example the string "[1,2]", which
                        // parseArray turns into a two-item array.
                        String jsonString = JsonHelper.getString(obj, keyName);
                        if (!TextUtils.isEmpty(jsonString)) {
                            jsonArr = JsonHelper.parseArray(jsonString);
                        }
                    }
                    // A raw List field gives a null element type, which parseList matches to
                    // neither branch, so an empty list is stored.
                    field.set(target, parseList(jsonArr, getElementType(field.getGenericType())));
                }
            } catch (Exception e) {
                LogUtil.log("attachparser", "is exception" + e);
            }
        }
    }

    /**
     * Returns a new list. It is empty for a null or empty array, and for an element type that is
     * neither a Class nor a parameterized List. For List<List<String>>, the outer call sees the
     * ParameterizedType List<String>, reads each item as an array and recurses with String.class,
     * giving a list of lists of strings.
     */
    private static List<Object> parseList(JSONArray arr, Type elementType) {
        List<Object> result = new ArrayList<>();
        if (arr != null && arr.length() != 0) {

            // 元素类型是非泛型
            if (elementType instanceof Class) {
                for (int i = 0; i < arr.length(); i++) {
                    // Elements that parseElement cannot convert are added as null, so the result
                    // keeps the array's length and its indexes.
                    result.add(parseElement(arr, i, (Class<?>) elementType));
                }
            }

            // 元素类型是泛型的 List，嵌套结果全部用 List<Object> 返回
            else if (elementType instanceof ParameterizedType) {
                Type rawSubElementType = ((ParameterizedType) elementType).getRawType();
                if (rawSubElementType instanceof Class) {
                    if (List.class.isAssignableFrom((Class<?>) rawSubElementType)) {
                        for (int i = 0; i < arr.length(); i++) {
                            Type subElementType = getElementType(elementType);
                            // Each item is read as an array. If getJsonArrayAt yields null for an
                            // item, the inner call adds an empty list in its place.
                            result.add(parseList(JsonHelper.getJsonArrayAt(arr, i), subElementType));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the first type argument, for example String for List<String>, or null when the type
     * is not parameterized.
     */
    private static Type getElementType(Type type) {
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types != null && types.length > 0) {
                return types[0];
            }
        }
        return null;
    }

    /**
     * Primitive and boxed classes share a branch, and the result is always boxed because it goes
     * into a List<Object>. An AttachObject element that is not a JSON object, or whose
     * construction fails, becomes null.
     */
    private static Object parseElement(JSONArray arr, int index, Class<?> clazz) {
        if (AttachObject.class.isAssignableFrom(clazz)) {
            JSONObject subObj = arr.optJSONObject(index);
            if (subObj != null) {
                try {
                    AttachObject subAttachment = (AttachObject) clazz.newInstance();
                    fillFromJson(subAttachment, subObj);
                    return subAttachment;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        if (clazz == String.class) {
            return arr.optString(index);
        } else if (clazz == Integer.class || clazz == int.class) {
            return arr.optInt(index);
        } else if (clazz == Long.class || clazz == long.class) {
            return arr.optLong(index);
        } else if (clazz == Float.class || clazz == float.class) {
            return (float) arr.optDouble(index);
        } else if (clazz == Double.class || clazz == double.class) {
            return arr.optDouble(index);
        } else if (clazz == Boolean.class || clazz == boolean.class) {
            return arr.optBoolean(index);
        } else if (clazz == JSONObject.class) {
            return arr.optJSONObject(index);
        } else if (clazz == JSONArray.class) {
            return arr.optJSONArray(index);
        } else if (clazz == Object.class) {
            return arr.opt(index);
        } else {
            // Any other class, such as a custom type that is not an AttachObject, yields null.
            return null;
        }
    }
}
