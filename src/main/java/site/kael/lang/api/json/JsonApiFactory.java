package site.kael.lang.api.json;

/**
 * A provider of JsonApi, registered under META-INF/services and found by JSON with
 * java.util.ServiceLoader. Of all registered providers, the one with the highest order creates
 * the JsonApi that JSON uses.
 */
public interface JsonApiFactory {
  /**
   * order among the registered providers
   *
   * @return  order, the highest wins
   */
  double getOrder();

  /**
   * create the JsonApi that JSON delegates to
   *
   * @return     json api
   */
  JsonApi create();

}
