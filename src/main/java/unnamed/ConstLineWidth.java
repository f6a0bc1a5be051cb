/*
 * LineWidth policy that replaces each matched object's width with the fixed width given to the
 * constructor and ignores the old width.
 */
package unnamed;

public class ConstLineWidth extends LineWidth {
	private double m_width;
/**
 * ConstLineWidth constructor.
 * @param ctxt long
 */
public ConstLineWidth(long ctxt, double width ) {
	super( ctxt );
	m_width = width;
}
/**
 * @param linewidth double
 * @return double
 */
public double getLineWidth(double linewidth) 
{ 
	return m_width; 
}
}
