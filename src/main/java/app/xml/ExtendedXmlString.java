/*
 * Marker type that extends the XmlBeans XmlString and adds no members.
 */
package app.xml;

import org.apache.xmlbeans.XmlString;

public interface ExtendedXmlString extends XmlString {
}
