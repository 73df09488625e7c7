package site.kael.lang.api.json;

import java.util.List;

/**
 * An implementation is supplied through JsonApiFactory and reached only via JSON. Failures are
 * reported as the unchecked JsonException.
 */
public interface JsonApi {
  /**
   * json string/object to object
   *
   * @param json  json string/object
   * @param clazz to class
   * @param <T>   return type
   */
  <T> T toObj(String json, Class<T> clazz) throws JsonException;

  /**
   * json string/object to object
   *
   * @param json  json string/object
   * @param clazz to class
   * @param <T>   return type
   */
  <T> T toObj(Object json, Class<T> clazz) throws JsonException;

  /**
   * json string/object to list
   *
   * @param json  json string/object
   * @param clazz to class
   * @param <T>   return type
   */
  <T> List<T> toObj(List<?> json, Class<T> clazz) throws JsonException;

  /**
   * json string/object to object
   *
   * @param json  json string/object
   * @param kType to R subclass
   * @param <T>   return type
   */
  <T> T toObj(String json, R<T> kType) throws JsonException;

  /**
   * json string/object to object
   *
   * @param json  json string/object
   * @param kType to kType
   * @param <T>   return type
   */
  <T> T toObj(Object json, R<T> kType) throws JsonException;

  /**
   * json string/object to list
   *
   * @param json  json string/object
   * @param kType to R subclass
   * @param <T>   return type
   */
  <T> List<T> toObj(List<?> json, R<T> kType) throws JsonException;

  /**
   * java object to json
   *
   * @param obj  java object
   * @return     json string
   */

  String toJson(Object obj) throws JsonException;

}
