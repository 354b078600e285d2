/*
 * Checks AttachmentJsonParser.fillFromJson against the Card fixture, whose annotated fields cover
 * strings, primitives, boxed values, raw JSON, nested objects and typed lists. One test fills
 * every kind at once. One passes a nearly empty object to see what absent keys and a class without
 * a no-argument constructor do. One passes null. Robolectric supplies the Android runtime,
 * including org.json, and lets ShadowLog read back what the parser logs.
 */
package com.qiyukf.nimlib.ysf.attach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qiyukf.nimlib.ysf.attach.annotation.AttachField;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttachmentJsonParserTest {
    /**
     * Minimal nested target with one annotated field and the implicit no-argument constructor; it
     * is used both alone and as a list element.
     */
    public static class Item implements AttachObject {
        @AttachField(key = "id")
        String id;
    }

    /**
     * Has only a constructor that takes an argument, so the parser cannot create it; the broken
     * field shows what happens then.
     */
    public static class NoDefaultConstructor implements AttachObject {
        public NoDefaultConstructor(String id) {
        }
    }

    /**
     * One annotated field per kind the parser handles. s starts as "old" and notAnnotated as
     * "kept", so the tests can see whether a fill overwrote or cleared them.
     */
    public static class Card implements AttachObject {
        @AttachField(key = "s") String s = "old";
        @AttachField(key = "i") int i;
        @AttachField(key = "boxedInt") Integer boxedInt;
        @AttachField(key = "l") long l;
        @AttachField(key = "f") float f;
        @AttachField(key = "d") double d;
        @AttachField(key = "b") boolean b;
        @AttachField(key = "boolText") Boolean boolText;
        @AttachField(key = "obj") JSONObject obj;
        @AttachField(key = "arr") JSONArray arr;
        @AttachField(key = "any") Object any;
        @AttachField(key = "item") Item item;
        @AttachField(key = "list") List<String> list;
        @AttachField(key = "listText") List<Integer> listText;
        /**
         * Nested generic list: the parser must follow both type arguments, so [[1,2],[3]] becomes
         * lists of Long, which the Long-based assertion requires rather than Integer.
         */
        @AttachField(key = "grid") List<List<Long>> grid;
        @AttachField(key = "items") List<Item> items;
        @AttachField(key = "broken") NoDefaultConstructor broken;
        String notAnnotated = "kept";
    }

    @Test
    public void fillsEveryFieldKind() throws Exception {
        Card card = new Card();
        // Several values arrive as text and still convert: "8" for boxedInt, "true" for boolText
        // and "[3,4]" for listText. The value 9000000000 is above the int range, so l checks that
        // longs are read whole.
        AttachmentJsonParser.fillFromJson(card, new JSONObject("{\"s\":\"text\",\"i\":7,\"boxedInt\":\"8\",\"l\":9000000000,"
                + "\"f\":1.5,\"d\":2.25,\"b\":true,\"boolText\":\"true\",\"obj\":{\"k\":1},\"arr\":[1,2],\"any\":42,"
                + "\"item\":{\"id\":\"a\"},\"list\":[\"x\",\"y\"],\"listText\":\"[3,4]\",\"grid\":[[1,2],[3]],"
                + "\"items\":[{\"id\":\"b\"},{\"id\":\"c\"}],\"notAnnotated\":\"changed\"}"));
        assertEquals("text", card.s);
        assertEquals(7, card.i);
        assertEquals(Integer.valueOf(8), card.boxedInt);
        assertEquals(9000000000L, card.l);
        assertEquals(1.5f, card.f, 0);
        assertEquals(2.25, card.d, 0);
        assertTrue(card.b);
        assertTrue(card.boolText);
        assertEquals(1, card.obj.getInt("k"));
        assertEquals(2, card.arr.length());
        // JSON 42 lands in the Object field as an Integer; only then does it equal the boxed int
        // 42.
        assertEquals(42, card.any);
        assertEquals("a", card.item.id);
        assertEquals(Arrays.asList("x", "y"), card.list);
        assertEquals(Arrays.asList(3, 4), card.listText);
        assertEquals(Arrays.asList(Arrays.asList(1L, 2L), Arrays.asList(3L)), card.grid);
        assertEquals("b", card.items.get(0).id);
        assertEquals("c", card.items.get(1).id);
        // The JSON key notAnnotated matches the field's name but the field has no annotation, so
        // it keeps its value.
        assertEquals("kept", card.notAnnotated);
    }

    @Test
    public void absentKeysAndUncreatableClasses() throws Exception {
        Card card = new Card();
        // Only broken and i are present. Absent keys clear annotated fields rather than leaving
        // them, so s loses its "old" default.
        AttachmentJsonParser.fillFromJson(card, new JSONObject("{\"broken\":{},\"i\":5}"));
        assertNull(card.s);
        assertNull(card.item);
        // An absent list becomes an empty list, not null, unlike the absent string and object
        // fields.
        assertTrue(card.list.isEmpty());
        // NoDefaultConstructor cannot be created, so broken stays null. The failure does not stop
        // the other fields: i still becomes 5, and a message is logged under the tag attachparser.
        assertNull(card.broken);
        assertEquals(5, card.i);
        assertFalse(ShadowLog.getLogsForTag("attachparser").isEmpty());
    }

    @Test
    public void nullJsonChangesNothing() {
        Card card = new Card();
        // A null JSON object changes nothing, so even the "old" default of s survives, whereas an
        // object lacking the key would clear it.
        AttachmentJsonParser.fillFromJson(card, null);
        assertEquals("old", card.s);
    }
}
