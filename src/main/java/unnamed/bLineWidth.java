/*
 * Runs a form built from the API handle and its currently selected objects.
 */
package unnamed;

import com.ms.wfc.app.Application;

public class	bLineWidth
	extends		bCAD
{
public long getVersion()
{
	return	429396249L;
}

public void bcadmain (long bCAD_API)
{
	Application.run(new LineWidth_form(bCAD_API, bCAD.getSelectedObjects(bCAD_API)));
}
	
}
