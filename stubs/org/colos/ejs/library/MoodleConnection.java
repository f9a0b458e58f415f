/*
 * Stand-in for the simulation framework the model was written for: the connection to a learning
 * platform (Moodle) server. That server is not rebuilt; the connection only keeps who made it.
 */
package org.colos.ejs.library;

public class MoodleConnection {
  final LauncherApplet applet;
  final Simulation simulation;

  public MoodleConnection(LauncherApplet _applet, Simulation _simulation) {
    applet = _applet;
    simulation = _simulation;
  }
}
