/*
 * A tree of parsed XML elements: each node holds a name, a copied attribute map, child nodes and
 * optional inner text. toString rebuilds markup recursively, with the text first and then each
 * child's own toString.
 */
package com.velnodex.android.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Simple data representation of a parsed XML node.
 */
public class XmlNode 
{
    public String mName;
    public HashMap mAttributes;
    public ArrayList<XmlNode> mChildren = new ArrayList<XmlNode>();
    public String mText;

    public XmlNode(String name, HashMap attributes)
    {
        mName = name;
        // Copies the map so that later changes by the caller do not affect the node. A null map
        // throws NullPointerException.
        mAttributes = new HashMap(attributes);
    }

    public void addChild(XmlNode child)
    {
        mChildren.add(child);
    }
    
    public String getName()
    {
        return mName;
    }

    public void setInnerText(String text)
    {
       mText = text;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("<").append(mName);
        // HashMap order is unspecified, so attributes may be emitted in a different order than in
        // the source.
        for (Map.Entry<String,String> e : (Set<Map.Entry<String,String>>)mAttributes.entrySet())
        {
            builder.append(attributeToString(e.getKey(), e.getValue()));
        }
        
    	// A node with no children and no text is written self-closing, for example <a x="1"/>.
    	if ((mChildren.size() == 0) && (mText == null))
    	{
    		builder.append("/>");
    	}
    	else
    	{
    		builder.append(">");
        	if (mText != null)
        	{
        		builder.append(mText);
        	}
        	for (final XmlNode child : mChildren)
        	{
        		builder.append(child.toString());
        	}
        	builder.append("</").append(mName).append('>');
    	}
        
        return builder.toString();
    }
    
    public final String attributeToString(String name, String value)
    {
        // For name "id" and value "5" this gives  id="5" with a leading space.
        return (" " + name + "=\"" + value + "\"");
    }

}
