/*
 * Stand-in for the simulation framework the model was written for: the base of every element of
 * a view. A property value is a constant when it reads as one (any text for a text property, else
 * true or false, a number or a colour name) and is then applied once. Otherwise it names a variable,
 * or is an expression between % signs, and is applied on every update of the control.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
  private static final Set<String> TEXT_PROPERTIES = Set.of("text", "textOn", "textOff", "title", "titleX", "titleY",
      "format", "layout", "location", "size", "font", "style", "plotType", "colormode", "parent", "position");
  private static final Set<String> ACTION_PROPERTIES = Set.of("action", "actionOn", "actionOff", "actionon",
      "dragaction", "onClosing", "_ejs_SecondAction_");

  protected EjsControl control;
  protected String name;
  /** True while a value is written into the element, so its widget does not take it for a user change */
  protected boolean updating;
  private String position;
  private final Map<String, String> properties = new HashMap<String, String>();
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();

  /** The Swing object or drawable of the element */
  public abstract Object getObject();

  final void setControl(EjsControl _control, String _name) {
    control = _control;
    name = _name;
  }

  public ControlElement setProperty(String _property, String _value) {
    properties.put(_property, _value);
    if (ACTION_PROPERTIES.contains(_property)) return this;
    boolean expression = _value.length() > 1 && _value.startsWith("%") && _value.endsWith("%");
    Object constant = expression ? null : TEXT_PROPERTIES.contains(_property) ? _value : constantOf(_value);
    if (constant != null) {
      bindings.remove(_property);
      apply(_property, constant);
    } else {
      bindings.put(_property, _value);
      apply(_property, control.evaluate(_value));
    }
    return this;
  }

  private static Object constantOf(String _value) {
    if (_value.equals("true") || _value.equals("false")) return Boolean.valueOf(_value);
    try {
      return Double.valueOf(_value);
    } catch (NumberFormatException exc) {
      return colorOf(_value);
    }
  }

  /** A colour by the name of its constant in java.awt.Color, in any case, or null */
  private static Color colorOf(String _name) {
    try {
      Object color = Color.class.getField(_name.toUpperCase(Locale.ROOT)).get(null);
      return color instanceof Color ? (Color) color : null;
    } catch (ReflectiveOperationException exc) {
      return null;
    }
  }

  private void apply(String _property, Object _value) {
    if (_value == null) return;
    updating = true;
    try {
      set(_property, _value);
    } finally {
      updating = false;
    }
  }

  /** Applies every variable and expression the element is bound to, as each update of the control does */
  void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      apply(binding.getKey(), control.evaluate(binding.getValue()));
    }
    updated();
  }

  /** Called after each update of the element */
  protected void updated() { }

  /** Sets a property to a constant or to the current value of what it is bound to */
  protected void set(String _property, Object _value) {
    Component component = getObject() instanceof Component ? (Component) getObject() : null;
    switch (_property) {
      case "parent": control.getElement((String) _value).add(this); break;
      case "position": position = Character.toUpperCase(((String) _value).charAt(0)) + ((String) _value).substring(1); break;
      case "layout": getContainer().setLayout(layoutOf((String) _value)); break;
      case "background": getContainer().setBackground((Color) _value); break;
      case "foreground": component.setForeground((Color) _value); break;
      case "font": component.setFont(fontOf((String) _value)); break;
      default: break; // a property this element shows nothing for
    }
  }

  /** The container that children are added to and that layout and background apply to */
  protected Container getContainer() { return (Container) getObject(); }

  /** Adds a child element, at its position in a border layout */
  protected void add(ControlElement _child) {
    getContainer().add((Component) _child.getObject(), _child.position);
    getContainer().revalidate();
  }

  /** A user changed the property: the variable it is bound to, if any, is written */
  protected void changed(String _property, Object _value) {
    String variable = bindings.get(_property);
    if (variable != null && !variable.startsWith("%")) control.variableChanged(variable, _value);
  }

  /** Runs the named action, if set, and then the second action, as after every user change */
  protected void fire(String _action) {
    control.evaluate(properties.get(_action));
    control.evaluate(properties.get("_ejs_SecondAction_"));
  }

  // --- values

  protected static double toDouble(Object _value) { return ((Number) _value).doubleValue(); }

  protected static boolean toBoolean(Object _value) { return (Boolean) _value; }

  /** "border", or "grid:rows,columns,hgap,vgap" */
  protected static LayoutManager layoutOf(String _layout) {
    if (!_layout.startsWith("grid:")) return new BorderLayout();
    String[] n = _layout.substring(5).split(",");
    return new GridLayout(Integer.parseInt(n[0].trim()), Integer.parseInt(n[1].trim()),
        Integer.parseInt(n[2].trim()), Integer.parseInt(n[3].trim()));
  }

  /** "width,height" */
  protected static Dimension sizeOf(String _size) {
    String[] n = _size.split(",");
    return new Dimension(Integer.parseInt(n[0].trim()), Integer.parseInt(n[1].trim()));
  }

  /** "name,STYLE,size", as "Dialog,BOLD,16" */
  protected static Font fontOf(String _font) {
    String[] part = _font.split(",");
    int style;
    try {
      style = Font.class.getField(part[1].trim().toUpperCase(Locale.ROOT)).getInt(null);
    } catch (ReflectiveOperationException exc) {
      style = Font.PLAIN;
    }
    return new Font(part[0].trim(), style, Integer.parseInt(part[2].trim()));
  }

  /**
   * A value shown with a format such as "frequency (Hz) = 0.#": the label, then the value in the
   * number pattern that ends the format.
   */
  public static String format(String _format, double _value) {
    int start = _format.length();
    while (start > 0 && "0#.,".indexOf(_format.charAt(start - 1)) >= 0) start--;
    DecimalFormat number = new DecimalFormat(_format.substring(start), DecimalFormatSymbols.getInstance(Locale.ROOT));
    return _format.substring(0, start) + number.format(_value);
  }
}
