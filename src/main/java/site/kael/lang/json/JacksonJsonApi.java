/*
 * Adapts Jackson's ObjectMapper to JsonApi: each toObj overload passes its Class, or the Type held
 * by an R, to read, convert or convertEach, and toJson writes text. Failures the helpers catch are
 * rethrown as JsonException with the Jackson error as cause.
 */
package site.kael.lang.json;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.ObjectMapper;

import site.kael.lang.api.json.JsonApi;
import site.kael.lang.api.json.JsonException;
import site.kael.lang.api.json.R;

/**
 * JsonApi on Jackson's ObjectMapper. A String is read as json text; any other object is converted.
 */
public class JacksonJsonApi implements JsonApi {
  private final ObjectMapper mapper = new ObjectMapper();

  @Override
  public <T> T toObj(String json, Class<T> clazz) throws JsonException {
    return read(json, clazz);
  }

  @Override
  public <T> T toObj(Object json, Class<T> clazz) throws JsonException {
    return convert(json, clazz);
  }

  @Override
  public <T> List<T> toObj(List<?> json, Class<T> clazz) throws JsonException {
    return convertEach(json, clazz);
  }

  @Override
  public <T> T toObj(String json, R<T> kType) throws JsonException {
    return read(json, kType.getType());
  }

  @Override
  public <T> T toObj(Object json, R<T> kType) throws JsonException {
    return convert(json, kType.getType());
  }

  @Override
  public <T> List<T> toObj(List<?> json, R<T> kType) throws JsonException {
    return convertEach(json, kType.getType());
  }

  @Override
  public String toJson(Object obj) throws JsonException {
    try {
      return mapper.writeValueAsString(obj);
    } catch (IOException e) {
      throw new JsonException(e);
    }
  }

  private <T> T read(String json, Type type) {
    try {
      // constructType keeps a parameterized Type such as List<Point> intact, so the elements are
      // built as that type and not as maps.
      return mapper.readValue(json, mapper.constructType(type));
    } catch (IOException | IllegalArgumentException e) {
      throw new JsonException(e);
    }
  }

  private <T> T convert(Object json, Type type) {
    // Text is parsed rather than converted; convertValue would treat a String as a plain value.
    if (json instanceof String) {
      return read((String) json, type);
    }
    try {
      // convertValue reports mapping failures as IllegalArgumentException, such as the text "not a
      // number" for an int field.
      return mapper.convertValue(json, mapper.constructType(type));
    } catch (IllegalArgumentException e) {
      throw new JsonException(e);
    }
  }

  private <T> List<T> convertEach(List<?> json, Type type) {
    // Items are converted one by one, so a single list may mix maps and json text.
    List<T> list = new ArrayList<>(json.size());
    for (Object item : json) {
      list.add(convert(item, type));
    }
    return list;
  }

}
