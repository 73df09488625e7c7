package site.kael.lang;

import site.kael.lang.api.json.JsonApi;
import site.kael.lang.api.json.JsonApiFactory;

/**
 * Registered among the tests with a lower order than the Jackson provider, so it must never create.
 */
public class LowerOrderJsonApiFactory implements JsonApiFactory {
  @Override
  public double getOrder() {
    return -1;
  }

  @Override
  public JsonApi create() {
    throw new AssertionError("the provider with the lower order was picked");
  }

}
