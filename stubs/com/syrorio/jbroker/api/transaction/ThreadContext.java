// Stand-in for the host ORB's API, not the host ORB itself: keeps one context object per thread.
package com.syrorio.jbroker.api.transaction;

public class ThreadContext
{
   private final ThreadLocal _context = new ThreadLocal();

   /**
    * The calling thread's current context, null until one is pushed.
    */
   public Object getContext()
   {
      return(_context.get());
   }

   /**
    * Makes context the calling thread's current one.
    */
   public void pushContext(Object context)
   {
      _context.set(context);
   }
}
