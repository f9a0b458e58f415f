/*
 * Stand-in for the simulation framework the model was written for: finds resources relative to
 * search paths, on the class path, at a URL or in a file.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /** A path the applet's resources are searched in; these come first */
  public static synchronized void addAppletSearchPath(String _path) {
    searchPaths.remove(_path);
    searchPaths.add(0, _path);
  }

  public static synchronized void addSearchPath(String _path) {
    if (!searchPaths.contains(_path)) searchPaths.add(_path);
  }

  /** The resource with that name ("./" meaning a search path), in the first search path that has it, or null */
  public static synchronized URL getResource(String _name) {
    String name = _name.startsWith("./") ? _name.substring(2) : _name;
    for (String path : searchPaths) {
      URL url = find(path.endsWith("/") ? path + name : path + "/" + name);
      if (url != null) return url;
    }
    return find(name);
  }

  private static URL find(String _path) {
    URL url = ResourceLoader.class.getResource(_path.startsWith("/") ? _path : "/" + _path);
    if (url != null) return url;
    try {
      url = new URL(_path);
      try (InputStream in = url.openStream()) {
        return url;
      }
    } catch (MalformedURLException exc) {
      File file = new File(_path);
      try {
        return file.isFile() ? file.toURI().toURL() : null;
      } catch (MalformedURLException never) {
        return null;
      }
    } catch (IOException exc) {
      return null;
    }
  }
}
