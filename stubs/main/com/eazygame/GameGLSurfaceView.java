/*
 * Stand-in for the engine's GL view; it renders nothing. The view made last from the layout is
 * mainView, and it keeps the text field it is given.
 */
package com.eazygame;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.EditText;

public class GameGLSurfaceView extends GLSurfaceView {
	public static GameGLSurfaceView mainView;
	public EditText textField;

	public GameGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mainView = this;
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
	}
}
