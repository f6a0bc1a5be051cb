/*
 * Stand-in for the CAD host's MESH3 drawing object, a 3D mesh.
 */
package unnamed;

public class MESH3 extends OBJECT
{
}
