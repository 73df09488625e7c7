/*
 * Exercises JSON end to end through the Jackson provider: writing json, reading from text, maps
 * and lists, typed reads through R subclasses, wrapping of failures in JsonException, and choice
 * of the provider with the highest order. The Point class and the point assertion are shared by
 * the reading tests.
 */
package site.kael.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import site.kael.lang.api.json.JsonException;
import site.kael.lang.api.json.R;

class JSONTest {
  public static class Point {
    public String name;
    public int x;
  }

  /**
   * A named subclass that fixes T to Point, so an anonymous subclass of it no longer has R as its
   * direct parameterized superclass.
   */
  static class PointR extends R<Point> {
  }

  private static void point(Point p, String name, int x) {
    assertEquals(name, p.name);
    assertEquals(x, p.x);
  }

  @Test
  void toJson() {
    Point p = new Point();
    p.name = "a";
    p.x = 1;
    assertEquals("{\"name\":\"a\",\"x\":1}", JSON.toJson(p));
    // A single-entry map keeps the expected text independent of map iteration order.
    assertEquals("{\"k\":[1,\"s\"]}", JSON.toJson(Map.of("k", List.of(1, "s"))));
  }

  @Test
  void toObjFromString() {
    point(JSON.toObj("{\"name\":\"a\",\"x\":2}", Point.class), "a", 2);
  }

  @Test
  void toObjFromObject() {
    Object map = Map.of("name", "b", "x", 3);
    Object text = "{\"name\":\"c\",\"x\":4}";
    point(JSON.toObj(map, Point.class), "b", 3);
    point(JSON.toObj(text, Point.class), "c", 4);
  }

  @Test
  void toObjFromList() {
    // The second item is json text and omits "x", so the int field keeps its default 0.
    List<Point> points = JSON.toObj(List.of(Map.of("name", "d", "x", 5), "{\"name\":\"e\"}"),
        Point.class);
    assertEquals(2, points.size());
    point(points.get(0), "d", 5);
    point(points.get(1), "e", 0);
  }

  @Test
  void toObjWithR() {
    List<Point> list = JSON.toObj("[{\"name\":\"f\",\"x\":6}]", new R<List<Point>>() {});
    point(list.get(0), "f", 6);
    Map<String, Point> map = JSON.toObj((Object) Map.of("k", Map.of("name", "g")),
        new R<Map<String, Point>>() {});
    point(map.get("k"), "g", 0);
    // With a list as input the R names the element type, so each map becomes one Point.
    List<Point> each = JSON.toObj(List.of(Map.of("x", 7)), new R<Point>() {});
    point(each.get(0), null, 7);
    Object plain = JSON.toObj("{\"a\":[1]}", R.ref());
    assertEquals(Map.of("a", List.of(1)), plain);
    Point ref = JSON.toObj("{\"name\":\"h\",\"x\":8}", R.ref());
    point(ref, "h", 8);
  }

  @Test
  void failuresAreJsonExceptionsWithCause() {
    // Covers truncated text, empty text, a type mismatch during conversion and an object without
    // properties, which Jackson refuses to serialize by default.
    List<Executable> failures = List.of(
        () -> JSON.toObj("{\"name\":", Point.class),
        () -> JSON.toObj("", Point.class),
        () -> JSON.toObj((Object) Map.of("x", "not a number"), Point.class),
        () -> JSON.toJson(new Object()));
    for (Executable failure : failures) {
      assertNotNull(assertThrows(JsonException.class, failure).getCause());
    }
  }

  @Test
  void rWithoutTypeInformationIsRefused() {
    RuntimeException e = assertThrows(RuntimeException.class,
        () -> JSON.toObj("{}", new PointR() {}));
    // The IllegalArgumentException is accepted either bare or as the cause of a JsonException.
    Throwable cause = e instanceof JsonException ? e.getCause() : e;
    assertTrue(cause instanceof IllegalArgumentException, cause.toString());
  }

  @Test
  void providerWithHighestOrderIsUsed() {
    // LowerOrderJsonApiFactory is registered too; its create() would fail JSON's initialization.
    assertEquals("[1]", JSON.toJson(List.of(1)));
  }

}
