/*
 * Unchecked exception that wraps a JSON failure's cause, so callers needn't declare it.
 */
package site.kael.lang.api.json;

public class JsonException extends RuntimeException{
  public JsonException(Throwable cause) {
    super(cause);
  }
}
