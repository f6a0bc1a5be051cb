/*
 * Stand-in for the CAD host's TEXT2 drawing object, a text.
 */
package unnamed;

public class TEXT2 extends OBJECT
{
}
