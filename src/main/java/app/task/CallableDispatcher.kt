/*
 * Runs one of three deferred jobs chosen by kind and returns its outcome. Kind 0 queues an intent
 * on the shared ServiceStarter and resolves the app's own messaging service class, caching it
 * under the starter's lock. It then starts that service and maps the start result to an integer
 * code. Kind 1 returns the result of a single forwarded call. Any other kind applies a worker
 * outcome to its WorkSpecRecord, updating stored state for the work and its dependents, and
 * returns whether the work was interrupted or requeued.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.database.Cursor
import androidx.work.impl.WorkDatabase_Impl
import calls.CallSource
import calls.CallTarget
import com.inmobi.media.c3_2
import core.QueryStatement
import core.States
import errors.UnmatchedOutcomeException
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Callable
import app.work.Logger
import work.RetryResult
import work.SuccessResult
import worker.DirectResultOutcome
import worker.FinishedOutcome
import worker.RequeueOutcome
import worker.WorkSpecRecord
import worker.WorkerOutcome
import worker.WorkerTags

/** Callable whose [kind] selects which deferred call to make with its two arguments. */
class CallableDispatcher(
  @JvmField val arg1: Any?,
  @JvmField val kind: Int,
  @JvmField val arg2: Any?,
) : Callable<Any?> {

    @Throws(IOException::class)
    override fun call(): Any? {
        // Arguments are cast only when call runs, so a mismatched type shows up here as
        // ClassCastException rather than at construction.
        when (kind) {
              0 -> {
                  val context: Context = arg1 as Context
                  val intent: Intent? = arg2 as Intent?
                  val starter = ServiceStarter.getInstance()
                  (starter.pendingIntents as ArrayDeque<Intent?>).offer(intent)
                  // The original intent was queued on the starter just above; the service is
                  // started with a fresh intent addressed to this app's package that carries none
                  // of the original intent's extras.
                  val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                  serviceIntent.setPackage(context.packageName)
                  var className: String?
                  synchronized(starter) {
                      // The resolved class name is cached on the shared starter, so under the lock
                      // only a call that finds no cached name does the package-manager lookup.
                      className = starter.serviceClassName as String?
                      if (className == null) {
                          val resolveInfo: ResolveInfo? = context.packageManager.resolveService(serviceIntent, 0)
                          className = null
                          if (resolveInfo != null) {
                              val serviceInfo: ServiceInfo? = resolveInfo.serviceInfo
                              // Only a service declared in this app's own package is accepted; a
                              // match from another package leaves className null, so the intent
                              // stays package-scoped with no explicit class.
                              if (serviceInfo != null
                                  && context.packageName == serviceInfo.packageName
                              ) {
                                  val serviceName = serviceInfo.name
                                  if (serviceName != null) {
                                      // A name beginning with a dot gets the package name
                                      // prefixed: package com.example with name .Svc becomes
                                      // com.example.Svc.
                                      if (serviceName.startsWith(".")) {
                                          starter.serviceClassName = context.packageName + serviceInfo.name
                                      } else {
                                          starter.serviceClassName = serviceInfo.name
                                      }
                                      className = starter.serviceClassName as String?
                                  }
                              }
                          }
                      }
                  }
                  val resolvedName = className
                  if (resolvedName != null) {
                      serviceIntent.setClassName(context.packageName, resolvedName)
                  }
                  // Result codes: -1 when a component was returned, 404 when the start returned
                  // null, 401 on SecurityException and 402 on IllegalStateException.
                  try {
                      val component = if (starter.useWakefulStart(context)) WakefulStarter.start(context, serviceIntent) else context.startService(serviceIntent)
                      return if (component == null) 404 else -1
                  } catch (e: SecurityException) {
                      return 401
                  } catch (e: IllegalStateException) {
                      e.toString()
                      return 402
                  }
              }

              1 -> {
                  return c3_2.a(
                      arg1 as CallSource?,
                      arg2 as CallTarget?
                  )
              }

              else -> {
                  // The outcome's runtime class picks the path, and an unmatched subtype throws
                  // UnmatchedOutcomeException. This branch returns a Boolean that is true when the
                  // record was interrupted or requeued.
                  val workAction = arg1 as WorkerOutcome?
                  val workSpecRecord = arg2 as WorkSpecRecord
                  val id = workSpecRecord.id
                  val workDatabase = workSpecRecord.specs
                  var interrupted = false
                  if (workAction is FinishedOutcome) {
                      val result = workAction.result
                      // The state is read before the record's progress row is deleted below, and
                      // this earlier value drives every later branch.
                      val workState = workDatabase.getState(id)
                      val dependentWorksDao = workSpecRecord.database.progressStore()
                      val database = dependentWorksDao.database as WorkDatabase_Impl

                      database.b()
                      val deleteStatement = dependentWorksDao.deleteStatement

                      // The delete runs between the database's bracketing calls, and the outer
                      // finally returns the acquired statement to deleteStatement even if
                      // execution throws.
                      val statement = deleteStatement.acquire()
                      statement.bindString(1, id)
                      try {
                          database.c()
                          try {
                              statement.execute()
                              database.p()
                          } finally {
                              database.k()
                          }
                      } finally {
                          deleteStatement.release(statement)
                      }
                      // State 0 skips every branch below, so only the delete happens and false is
                      // returned. State 2 applies the worker result. Another state that is not
                      // finished interrupts the record.
                      if (workState != 0) {
                          if (workState == 2) {
                              val workerParameters = workSpecRecord.spec
                              if (result is SuccessResult) {
                                  val tagId = WorkerTags.tagId
                                  Logger.get()
                                  // Repeating work is rescheduled instead of completed, so no
                                  // output is stored and dependents are not examined.
                                  if (workerParameters.isRepeating()) {
                                      workSpecRecord.reschedule()
                                  } else {
                                      // Non-repeating success stores state 3 and the output, then
                                      // checks each dependent; one timestamp taken before the loop
                                      // is reused as the enqueue time of every unblocked
                                      // dependent.
                                      workDatabase.setState(3, id)
                                      workDatabase.setOutput(id, result.output)
                                      workSpecRecord.clock
                                      val currentTimeMillis = System.currentTimeMillis()
                                      val dependencyDao = workSpecRecord.dependencies
                                      val dependents = dependencyDao.dependentsOf(id)
                                      for (entry in dependents) {
                                          val dependentId = entry as String
                                          // Only dependents currently in state 5 are examined; the
                                          // others are left untouched.
                                          if (workDatabase.getState(dependentId) == 5) {
                                              // The query yields 1 when no prerequisite of the
                                              // dependent has a state other than 2. Two
                                              // prerequisites both in state 2 give COUNT 0, so the
                                              // result is 1. One prerequisite in state 3 gives
                                              // COUNT 1, so the result is 0.
                                              val query = QueryStatement.acquire(
                                                  1,
                                                  "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                                              )
                                              query.bindString(1, dependentId)
                                              val dependencyDatabase = dependencyDao.database as WorkDatabase_Impl

                                              dependencyDatabase.b()
                                              val cursor: Cursor = dependencyDatabase.m(query)
                                              val ready: Boolean
                                              try {
                                                  // An empty cursor or a 0 counts as not ready; the
                                                  // cursor and statement are released in finally
                                                  // whether or not reading succeeds.
                                                  if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                                                      ready = true
                                                  } else {
                                                      ready = false
                                                  }
                                              } finally {
                                                  cursor.close()
                                                  query.release()
                                              }
                                              if (ready) {
                                                  val readyTagId = WorkerTags.tagId
                                                  Logger.get()
                                                  // A ready dependent moves to state 1 and takes the
                                                  // shared timestamp as its enqueue time.
                                                  workDatabase.setState(1, dependentId)
                                                  workDatabase.setEnqueueTime(dependentId, currentTimeMillis)
                                              }
                                          }
                                      }
                                  }
                              } else if (result is RetryResult) {
                                  val tagId = WorkerTags.tagId
                                  Logger.get()
                                  // A retry result interrupts the record with code -256 and makes
                                  // this branch return true.
                                  workSpecRecord.interrupt(-256)
                                  interrupted = true
                              } else {
                                  val tagId = WorkerTags.tagId
                                  Logger.get()
                                  // Any other result either reschedules repeating work or finishes
                                  // the record with that result.
                                  if (workerParameters.isRepeating()) {
                                      workSpecRecord.reschedule()
                                  } else {
                                      workSpecRecord.finishWith(result)
                                  }
                              }
                          } else if (!States.isFinished(workState)) {
                              // A state other than 0 and 2 that States.isFinished rejects
                              // interrupts with -512; a finished state leaves interrupted false.
                              workSpecRecord.interrupt(-512)
                              interrupted = true
                          }
                      }
                      return interrupted
                  } else if (workAction is DirectResultOutcome) {
                      // A direct result skips the state read and progress delete, finishes the
                      // record at once and returns false.
                      workSpecRecord.finishWith(workAction.result)
                      return false
                  } else if (workAction is RequeueOutcome) {
                      val reason = workAction.reason
                      val state = workDatabase.getState(id)
                      // Requeue is refused for state 0 or a finished state, returning false with
                      // nothing written.
                      if (state == 0 || States.isFinished(state)) {
                              val tagId = WorkerTags.tagId
                              Logger.get()
                              return false
                      } else {
                          val tagId = WorkerTags.tagId
                          val logger = Logger.get()
                          States.describe(state)
                          // Otherwise the work goes to state 1 with the outcome's reason and a
                          // scheduled time of -1, and true is returned.
                          workDatabase.setState(1, id)
                          workDatabase.setReason(reason, id)
                          workDatabase.setScheduledTime(id, -1L)
                          return true
                      }
                  } else {
                      throw UnmatchedOutcomeException()
                  }
              }
        }
    }
}
