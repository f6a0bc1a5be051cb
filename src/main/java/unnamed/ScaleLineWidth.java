/*
 * LineWidth policy that multiplies each matched object's current width by the constructor's scale,
 * so 0.5 halves a width of 0.4 to 0.2.
 */
package unnamed;

public class ScaleLineWidth extends LineWidth {
	private double m_scale;
/**
 * ScaleLineWidth constructor.
 * @param ctxt long
 */
public ScaleLineWidth(long ctxt, double scale) {
	super(ctxt);
	m_scale = scale;
}
/**
 * @param linewidth double
 * @return double
 */
public double getLineWidth(double linewidth) 
{ 
	return m_scale * linewidth; 
}
}
