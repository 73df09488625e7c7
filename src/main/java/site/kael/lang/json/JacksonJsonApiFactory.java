package site.kael.lang.json;

import site.kael.lang.api.json.JsonApi;
import site.kael.lang.api.json.JsonApiFactory;

/**
 * Registered under META-INF/services; creates the Jackson JsonApi. A provider with a higher order
 * replaces it.
 */
public class JacksonJsonApiFactory implements JsonApiFactory {
  @Override
  public double getOrder() {
    return 0;
  }

  @Override
  public JsonApi create() {
    return new JacksonJsonApi();
  }

}
