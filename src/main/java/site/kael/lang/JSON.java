package site.kael.lang;

import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;

import site.kael.lang.api.json.JsonApi;
import site.kael.lang.api.json.JsonApiFactory;
import site.kael.lang.api.json.JsonException;
import site.kael.lang.api.json.R;

/**
 * Delegates every call to one JsonApi implementation, which is picked from the registered
 * JsonApiFactory providers when this class is first loaded.
 */
public class JSON {
  private static final JsonApi api;

  static {
    // Every provider is instantiated, but only the one with the highest getOrder creates the api.
    // If none is registered, class initialization fails, and every later use of JSON fails too.
    api = ServiceLoader.load(JsonApiFactory.class).stream()
        .map(ServiceLoader.Provider::get)
        .max(Comparator.comparingDouble(JsonApiFactory::getOrder))
        .map(JsonApiFactory::create)
        .orElseThrow(() -> new UnsupportedOperationException("No JsonApiFactory found"));
  }


  /**
   * json string/object to object
   *
   * @param json  json string/object
   * @param clazz to class
   * @param <T>   return type
   */
  public static <T> T toObj(String json, Class<T> clazz) throws JsonException {
    return api.toObj(json, clazz);
  }


  /**
   * json string/object to object
   *
   * @param json  json string/object
   * @param clazz to class
   * @param <T>   return type
   */
  public static <T> T toObj(Object json, Class<T> clazz) throws JsonException {
    // Java picks the overload from the argument's compile-time type, so a String held in an Object
    // variable lands here, not in toObj(String, Class).
    return api.toObj(json, clazz);
  }

  /**
   * json string/object to list
   *
   * @param json  json string/object
   * @param clazz to class
   * @param <T>   return type
   */
  public static <T> List<T> toObj(List<?> json, Class<T> clazz) throws JsonException {
    // Each element of the list is converted to clazz.
    return api.toObj(json, clazz);
  }

  /**
   * json string/object to object
   *
   * @param json   json string/object
   * @param kType  to kType
   * @param <T>    return type
   */
  public static <T> T toObj(String json, R<T> kType) throws JsonException {
    return api.toObj(json, kType);
  }

  /**
   * json string/object to object
   *
   * @param json   json string/object
   * @param r      to R subclass
   * @param <T>    return type
   */
  public static <T> T toObj(Object json, R<T> r) throws JsonException {
    return api.toObj(json, r);
  }

  /**
   * json string/object to list
   *
   * @param json  json string/object
   * @param r     to R subclass
   * @param <T>   return type
   */
  public static <T> List<T> toObj(List<?> json, R<T> r) throws JsonException {
    return api.toObj(json, r);
  }

  /**
   * java object to json
   *
   * @param obj   java object
   * @return      json string
   */
  public static String toJson(Object obj) throws JsonException {
    return api.toJson(obj);
  }

}
