/*
 * Stand-in for the simulation framework the model was written for: the control a view is built
 * on. It holds the table of variables, the targets that actions are called on, and the elements
 * by name, and it keeps the elements up to date with the variables.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private String replaceName;
  private boolean updateSimulation = true;
  private JPopupMenu popupMenu;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listeners = new HashSet<String>();

  /** A value of the table of variables */
  public static class Value {
    private final Object object;

    Value(Object _object) { object = _object; }

    public Object getObject() { return object; }
  }

  /**
   * @param _simulation the simulation the actions without a target are called on
   * @param _replaceName a window that is not opened: its content goes to the caller
   * @param _replaceFrame the caller's frame, that the content goes into; the stand-in has no use for it
   */
  public EjsControl(Simulation _simulation, String _replaceName, Frame _replaceFrame) {
    simulation = _simulation;
    replaceName = _replaceName;
  }

  /** The screen the windows open on, where it exists */
  public static void setDefaultScreen(int _screen) { defaultScreen = _screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public Simulation getSimulation() { return simulation; }

  public String getReplaceName() { return replaceName; }

  /** Resources are found through ResourceLoader's search paths: the stand-in has no use for a codebase */
  public void setUserCodebase(URL _codebase) { }

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  /** Empties the table of variables; the next update fills it from the model */
  public void initialize() { variables.clear(); }

  /** Whether a user change of a listened variable is read into the model */
  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  public void addListener(String _variable) { listeners.add(_variable); }

  // --- the table of variables

  public void setValue(String _name, Object _value) { variables.put(_name, _value); }

  public Value getValue(String _name) { return new Value(variables.get(_name)); }

  public double getDouble(String _name) { return ((Number) variables.get(_name)).doubleValue(); }

  public int getInt(String _name) { return ((Number) variables.get(_name)).intValue(); }

  public boolean getBoolean(String _name) { return (Boolean) variables.get(_name); }

  public String getString(String _name) { return String.valueOf(variables.get(_name)); }

  /** A user changed a variable through an element: it is written, then read into the model if listened */
  void variableChanged(String _name, Object _value) {
    variables.put(_name, _value);
    if (updateSimulation && listeners.contains(_name)) ((View) this).read(_name);
  }

  /**
   * The value of a variable name or of an expression between % signs. An expression that ends in ()
   * calls that method of a target, as in _model._method_for_restart_action(), or of the simulation
   * when it names no target.
   */
  public Object evaluate(String _expression) {
    if (_expression == null) return null;
    String expression = _expression.replace("%", "").trim();
    if (!expression.endsWith("()")) return variables.get(expression);
    String call = expression.substring(0, expression.length() - 2);
    int dot = call.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    try {
      return target.getClass().getMethod(call.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException | NullPointerException exc) {
      System.err.println("Cannot call " + _expression + ": " + exc);
    }
    return null;
  }

  // --- the elements

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.setControl(this, _name);
    elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  public ControlElement getConfigurableElement(String _name) { return elements.get(_name); }

  public Collection<ControlElement> getElements() { return elements.values(); }

  /** The Swing component of the named element; a window gives its content */
  public Component getComponent(String _name) {
    ControlElement element = elements.get(_name);
    Object object = element == null ? null : element.getObject();
    if (object instanceof RootPaneContainer) return ((RootPaneContainer) object).getContentPane();
    return object instanceof Component ? (Component) object : null;
  }

  /** The named window will not open: its content is handed to the caller */
  public Component replaceWindow(String _name) {
    replaceName = _name;
    Component content = getComponent(_name);
    ((Window) elements.get(_name).getObject()).setVisible(false);
    return content;
  }

  /** Copies the model into the table, then brings every element up to date */
  public void update() {
    if (this instanceof View) ((View) this).propagateValues();
    for (ControlElement element : new ArrayList<ControlElement>(elements.values())) element.update();
  }

  public void reset() { resetTraces(); }

  /** Clears the points of every trace */
  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
    }
  }

  // --- the popup menu of the main window

  /** Gives the main window's content a popup menu, which the simulation fills with its description pages */
  public void addElementsMenuEntries() {
    popupMenu = new JPopupMenu();
    Component content = getComponent(simulation.getMainWindow());
    if (content instanceof JComponent) ((JComponent) content).setComponentPopupMenu(popupMenu);
    if (content instanceof Container) inheritPopupMenu((Container) content);
  }

  private static void inheritPopupMenu(Container _container) {
    for (Component child : _container.getComponents()) {
      if (child instanceof JComponent) ((JComponent) child).setInheritsPopupMenu(true);
      if (child instanceof Container) inheritPopupMenu((Container) child);
    }
  }

  public JPopupMenu getPopupMenu() { return popupMenu; }
}
